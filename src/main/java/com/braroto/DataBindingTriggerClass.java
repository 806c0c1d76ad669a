package com.braroto;

import androidx.databinding.BindingBuildInfo;

/**
 * Dummy class which is used to trigger the DataBinding annotation processor.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
