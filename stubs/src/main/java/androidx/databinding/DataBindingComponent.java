// A replacement of the data-binding runtime (not served): the app declares no binding-adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
