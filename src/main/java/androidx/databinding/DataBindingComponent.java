package androidx.databinding;

/** The app's binding component, which the data-binding runtime names: no binding adapter here needs an instance. */
public interface DataBindingComponent {
}
