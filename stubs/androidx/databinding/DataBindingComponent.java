// Stand-in for androidx.databinding (databinding-runtime is not served): the binding component type
// that the generated bindings take; nothing here implements it.
package androidx.databinding;

public interface DataBindingComponent {
}
