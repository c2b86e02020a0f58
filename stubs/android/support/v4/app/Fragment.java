package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which is not served. ARouter's route processor
 * looks this type up by name while compiling, and ARouter's runtime tests instances against it;
 * the app's own fragments are androidx ones, so nothing here is ever created.
 */
public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
