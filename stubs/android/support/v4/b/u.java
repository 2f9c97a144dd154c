// Stand-in: the support library's Fragment under the shrunk name the fragments extend. It adds
// nothing to android.support.v4.app.Fragment, so MainActivity's FragmentTransaction takes them.
package android.support.v4.b;

public class u extends android.support.v4.app.Fragment {
}
