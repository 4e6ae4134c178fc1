// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler normally
// generates (no published artifact holds it): the component passed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
