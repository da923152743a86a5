/*
 * Declares a view model that passes its injected repository to BaseViewModel.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters

import sa.ixvanix.genome.base.BaseViewModel

class InsuranceLettersViewModel(repository: InsuranceLettersRepository): BaseViewModel(repository)
