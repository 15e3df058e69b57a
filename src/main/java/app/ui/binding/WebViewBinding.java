/*
 * Wraps a layout whose RelativeLayout root contains a WebView and a button. inflate creates the
 * layout unattached, optionally adds it to parent, and passes the root to bind. bind finds the
 * webActionButton and webView ids and throws the NullPointerException built by missingId if either
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
    private final RelativeLayout rootView;

    public final Button actionButton;
    public final WebView webView;

    private WebViewBinding(RelativeLayout rootView, Button actionButton, WebView webView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.webView = webView;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since it is used directly in addView.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        int id = R.id.webActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingId(rootView, R.id.webActionButton);
        }

        id = R.id.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw missingId(rootView, R.id.webView);
        }

        // The RelativeLayout cast of rootView runs only after both lookups succeed. A root of
        // another type therefore shows up as ClassCastException.
        return new WebViewBinding((RelativeLayout) rootView, actionButton, webView);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
