/*
 * Wraps a single mutable language id; getLanguage defaults it to Arabic.
 */
package sa.ixvanix.genome.data.local.entities

data class Language(var currentLanguageId: String)
