// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/** Marker for the binding adapters component; this app declares no binding adapters. */
public interface DataBindingComponent {
}
