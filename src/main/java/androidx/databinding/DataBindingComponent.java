package androidx.databinding;

/**
 * Generated-style component interface of the data binding runtime; the app has no binding adapters
 * that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
