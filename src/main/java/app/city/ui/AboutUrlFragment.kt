/*
 * Shows a web page inside a fragment whose toolbar title and URL both come from the fragment
 * arguments. The navigation arrow uses BackStackClickListener to leave the page, and a load error
 * shows a short toast and then pops the back stack.
 */
package app.city.ui

import android.annotation.TargetApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belvalor.android.R

class AboutUrlFragment : Fragment() {

    private var toolbar: Toolbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_webview, container, false)

        toolbar = view.findViewById(R.id.onboarding_url_toolbar)

        toolbar?.setNavigationIcon(R.drawable.icon_arrow_down)
        toolbar?.setNavigationOnClickListener(
            BackStackClickListener(
                this
            )
        )

        // The arguments bundle must be set before the view is created. A missing bundle throws
        // here, and a missing URL throws at loadUrl below.
        val url = arguments!!.getString("ur;")
        val title = arguments!!.getString("title")

        toolbar?.title = title

        val webview = view.findViewById<WebView>(R.id.about_url_webview)
        webview.webViewClient = object : WebViewClient() {
            // This overload, which takes a WebResourceRequest, is only called on API 23 and later.
            @TargetApi(23)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // The fragment may already be detached when the error arrives, so nothing is shown
                // or popped in that case.
                if (activity == null) return
                // ERROR_UNKNOWN is ignored and leaves the page open. Any other error code closes
                // it.
                if (error.errorCode == WebViewClient.ERROR_UNKNOWN) return
                Toast.makeText(
                    activity,
                    R.string.ErrorInternet,
                    Toast.LENGTH_SHORT
                ).show()
                activity!!.supportFragmentManager.popBackStack()
            }
        }
        webview.loadUrl(url!!)

        return view
    }
}
