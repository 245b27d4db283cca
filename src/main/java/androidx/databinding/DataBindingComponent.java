package androidx.databinding;

/**
 * The app's binding component. The data-binding runtime names this type in its signatures but
 * leaves it to the app; the app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
