#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run from the project root by maven-antrun-plugin):
# jetifies the Koin AARs built on android.arch, unpacks every AAR's classes into the output folders,
# runs aapt over the app's res and every AAR's res and assets (R.java for the app and each library, and the resource apk),
# and writes the properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/assets" && mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/assets"

# Koin's android.arch-based AARs -> AndroidX
jetify=()
for a in "$T"/aars/all/koin-android-viewmodel-*.aar "$T"/aars/all/koin-android-scope-*.aar; do
  [ -f "$a" ] || continue
  jetify+=("$a" "$T/aar-x/$(basename "$a" .aar)-jetified.aar")
done
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" build/Jetify.java "${jetify[@]}"
  for ((i = 0; i < ${#jetify[@]}; i += 2)); do  # no output: jetified by an earlier run
    [ -f "${jetify[i+1]}" ] || continue
    for d in main all; do cp "${jetify[i+1]}" "$T/aars/$d/$(basename "${jetify[i]}")"; done
  done
fi

res_args=() packages=()
for a in "$T"/aars/all/*.aar; do
  name=$(basename "$a" .aar) dir="$T/aar-x/$name"
  mkdir -p "$dir" && unzip -q -o "$a" -d "$dir"
  if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects some library res as shipped
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e 's#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/assets/"; fi  # e.g. libphonenumber's metadata
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A "$T/assets" -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=sa.ixvanix.genome
PROPS
