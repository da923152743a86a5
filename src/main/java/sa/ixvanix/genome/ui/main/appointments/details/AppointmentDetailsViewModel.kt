/*
 * View model for appointment details that only passes its repository to BaseViewModel.
 */
package sa.ixvanix.genome.ui.main.appointments.details

import sa.ixvanix.genome.base.BaseViewModel

class AppointmentDetailsViewModel(private val repository: AppointmentDetailsRepository) :
    BaseViewModel(repository)
