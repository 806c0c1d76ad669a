package androidx.databinding;

/**
 * In the form the data-binding compiler generates for an app without binding adapters that need
 * instances: an empty component.
 */
public interface DataBindingComponent {
}
