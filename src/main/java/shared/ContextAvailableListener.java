/*
 * Injects MainActivity's dependencies when its context becomes available. The activity's injected
 * flag limits this to the first callback. The alerter comes from the singleton component, reached
 * through the activity's generated component, while the account repository and permissions handler
 * are built new for this activity.
 */
package shared;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;
import app.format.ErrorAlerter;

import com.alnebex.networkuniprosoft.AccountDataSource;
import com.quanoria.android.apps.AppResources;
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl;
import com.quanoria.android.apps.tracker.app.Hilt_MainActivity;
import com.quanoria.android.apps.tracker.app.MainActivity;
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker;
import com.quanoria.android.apps.tracker.dataaccount.AccountActivityScopedRepositoryImpl;
import com.quanoria.android.apps.tracker.datafacebook.FacebookDataSourceImpl;
import com.quanoria.android.apps.tracker.datagoogle.GoogleSignInHelper;

/**
 * Runs when the activity gets its context (kind 0: MainActivity): fills MainActivity's injected
 * fields once, from its activity component - the error alerter of the singleton component, an
 * account repository scoped to this activity (Facebook and Google sign-in need the activity) and
 * the permissions handler.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;
    public final int kind;

    public ContextAvailableListener(Hilt_MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MainActivity hiltActivity = this.activity;
        // An already injected activity returns here, so a later context callback keeps the
        // existing dependencies.
        if (hiltActivity.injected) {
            return;
        }
        // Set before the lookups below, so if one of them throws, the activity stays marked
        // injected and is not retried.
        hiltActivity.injected = true;
        ActivityComponentImpl component = (ActivityComponentImpl) hiltActivity.generatedComponent();
        SingletonComponentImpl singletonComponent = component.singletonComponent;
        // Throws ClassCastException if the activity is a Hilt_MainActivity but not a MainActivity.
        MainActivity mainActivity = (MainActivity) hiltActivity;
        mainActivity.setAlerter((ErrorAlerter) singletonComponent.provider53.get());
        // The web client id comes from the activity's string resources. Only the account data
        // source and the flow marker come from the singleton component's providers.
        mainActivity.setAccountRepository(new AccountActivityScopedRepositoryImpl(
                new FacebookDataSourceImpl(mainActivity),
                new GoogleSignInHelper(mainActivity, mainActivity.getString(AppResources.string.default_web_client_id)),
                (AccountDataSource) singletonComponent.provider47.get(),
                (FlowMarker) singletonComponent.flowMarkerProvider.get()));
        mainActivity.setPermissionsHandler(new PermissionsHandlerImpl());
    }
}
