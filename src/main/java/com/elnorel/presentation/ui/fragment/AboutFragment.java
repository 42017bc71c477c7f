/*
 * Fragment that shows the app's name and version, plus a web page chosen by the device language.
 * On attach the presentation component injects its fields. onCreateView inflates and binds the
 * views, then runs ConfigurationUtil.executeConfiguration on this fragment and applies the theme.
 * After that it reads pageURL, which getPageInfoLink fills from the MODULE_INFO_LINK value,
 * choosing the entry for the current language. When pageURL is present, the WebView loads it and a
 * progress bar stays visible until the page finishes. When it is absent, the progress bar is
 * hidden and a failure text is shown instead.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.util.JSONMapUtil;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment {

    @ApplyTheme
    @Bind(R.id.appName)
    public TextView appName;

    @ApplyTheme
    @Bind(R.id.versionName)
    public TextView appVersionName;

    @Bind(R.id.webInfoPageLink)
    public WebView pageInfo;

    @ApplyTheme
    @Bind(R.id.progressBar)
    public ProgressBar pb;

    @ApplyTheme
    @Bind(R.id.textFailWeb)
    public TextView txtFailWeb;

    public String pageURL;

    /**
     * Set to true once the WebView reports that the page has finished loading.
     */
    boolean alreadyLoaded =false;

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public RelativeLayout parent;

    @Inject
    SettingsRepository settingsRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects after super.onAttach, which in BaseFragment wraps the context before the
        // framework's attach runs.
        getPresentationComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        // Runs the fragment's configuration before pageURL is read below, since the WebView branch
        // depends on its value.
        ConfigurationUtil.executeConfiguration(this);
        // Uses the preloaded background image when one exists, and the plain theme otherwise.
        if(backgroundImagePreloaderManager.getBackgroundImage()!=null)
        {
            QuizzlerThemeUtils.applyThemeTo(this,(Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        }
        else
        {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        String version=null;
        // If the package lookup throws NameNotFoundException, the version view keeps whatever text
        // the layout gave it.
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            appVersionName.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appName.setText(getApplicationName(getActivity()));


        // pageURL is null when no configuration value arrived or the map had no entry for the
        // device language. In that case the failure text replaces the spinner.
        if (pageURL != null) {
            pageInfo.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            pageInfo.loadUrl(pageURL);
            // The WebView only becomes visible in onPageFinished, and the spinner hides at that
            // same moment.
            pageInfo.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    pageInfo.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    alreadyLoaded = true;
                }
            });
        }
        else{
            pb.setVisibility(View.GONE);
            txtFailWeb.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public String getApplicationName(Context context) {
        // labelRes is the string resource id of the application label declared for the app.
        return context.getString(context.getApplicationInfo().labelRes);
    }

    @Config(type = String.class,value = "MODULE_INFO_LINK")
    public void getPageInfoLink(Configuration configuration, String value) {
        // Locale.getLanguage returns a lowercase language code. Example: a map with keys "en" and
        // "fr" on a French device yields the "fr" entry, and a language absent from the map leaves
        // pageURL null.
        String locale = Locale.getDefault().getLanguage();

        if (value != null) {
            Map<String, String> languageMap = JSONMapUtil.toMap(value);
            pageURL = languageMap.get(locale);

        }
    }
}
