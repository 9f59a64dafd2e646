/*
 * Stand-in for the data-binding runtime's DataBindingComponent (see ObservableField). The generated
 * classes only pass it on; no layout here uses instance binding adapters.
 */
package android.databinding;

public interface DataBindingComponent {
}
