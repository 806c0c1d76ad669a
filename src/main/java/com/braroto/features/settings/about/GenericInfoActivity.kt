package com.braroto.features.settings.about

import com.braroto.R

/**
 * The general information of the About menu.
 */
class GenericInfoActivity : AboutDetailActivity() {

    override var TAG: String? = "GenericInfo"

    override val titleRes = R.string.about_generic_info_title
    override val textRes = R.string.about_generic_info_text
}
