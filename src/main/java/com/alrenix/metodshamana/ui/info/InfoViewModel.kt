/*
 * Declares a view model with no state or behaviour of its own beyond BaseViewModel.
 */
package com.alrenix.metodshamana.ui.info

import com.alrenix.metodshamana.common.BaseViewModel

class InfoViewModel(
) : BaseViewModel() {

}
