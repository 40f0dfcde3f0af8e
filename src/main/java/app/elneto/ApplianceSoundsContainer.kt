/*
 * Holds a list of schedule settings and an enabled flag, and compares a new list against the held
 * one. Each new option is paired with the first held option that has the same code, and only the
 * new options that count as changed are returned.
 */
package app.elneto

import com.ixretra.oneapp.care.appliance.domain.usecases.code
import options.ApplianceOption2

data class ApplianceSoundsContainer(
	val options: ArrayList<ApplianceScheduleSettings>,
	val isEnabled: Boolean,
) {
	
	/**
	 * Returns the [newOptions] whose value differs from the matching option in [options].
	 */
	fun findChangedOptions(newOptions: List<ApplianceScheduleSettings>): ArrayList<ApplianceScheduleSettings> {
		
		val changedOptions = ArrayList<ApplianceScheduleSettings>()
		
		newOptions.forEach { newOption ->
			
			val oldOption = options.find {
				
				// Both codes are read through a nullable cast, so two options with a null option
				// or code also match each other.
				val oldOptionCode = (it.option as ApplianceOption2?)?.code
				val newOptionCode = (newOption.option as ApplianceOption2?)?.code
				
				oldOptionCode == newOptionCode
			}
			
			val isChanged = when {
				
				oldOption is EndOfCycleSoundOption && newOption is EndOfCycleSoundOption -> {
					
					// Position of the new sound in its own range; a sound missing from that range
					// falls back to index 0.
					val newIndex = newOption.run { range.indexOf(sound).takeIf { it >= 0 } ?: 0 }
					
					// Flags a change when the held option is enabled and its range has a different
					// sound at that index. Example: new range [A, B] with sound B gives index 1,
					// and held range [A, C] with sound A gives C != A, so it changed. An index
					// past the held range yields null, which also counts as changed.
					oldOption.isEnabled() && oldOption.run { range.getOrNull(newIndex) != sound }
				}
				
				oldOption is KeyToneOption && newOption is KeyToneOption -> {
					
					oldOption.isToggleOn != newOption.isToggleOn
				}
				
				else -> {
					
					// Mixed types and new options with no matching held option are never reported.
					false
				}
			}
			
			if (isChanged) {
				
				changedOptions.add(newOption)
			}
		}
		
		return changedOptions
	}
}
