/*
 * Writes a Boolean into a Compose MutableState according to a case id and returns Unit. Ids 2, 4,
 * 5 and 9 store true. Ids 0, 1, 3, 7, 8, 10 and any unlisted id store false. Id 6 stores nothing
 * itself; it shows an ad through AdvertHelper.adsManager and passes a SetBooleanAction with id 9,
 * which stores true if the ad viewer invokes it.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.Unit;

public final class SetBooleanAction implements Function0<Object> {
    /**
     * Shared with the inner action that id 6 creates, so the ad callback writes to the same state.
     */
    public final androidx.compose.runtime.MutableState state;
    public final int caseId;

    public SetBooleanAction(final int caseId, final androidx.compose.runtime.MutableState state) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final Object invoke = Unit.INSTANCE;
        // Listed cases return right after the switch; only default breaks this label to reach the
        // false write at the end.
        Label_0202:
        {
            switch (caseId) {
                case 10:
                    this.state.setValue(Boolean.FALSE);
                    break;
                case 9:
                    final Boolean value = true;
                    this.state.setValue(value);
                    break;
                case 8:
                    this.state.setValue(Boolean.FALSE);
                    break;
                case 7:
                    this.state.setValue(Boolean.FALSE);
                    break;
                case 6:
                    final AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                    if (adsManager == null) {
                        // With no ad viewer, the state is left unchanged and the exception
                        // propagates to the caller.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Example: id 6 schedules id 9, and id 9 sets the state to true.
                    adsManager.showAd(null, null, new SetBooleanAction(9, this.state));
                    break;
                case 5:
                    final Boolean value2 = true;
                    this.state.setValue(value2);
                    break;
                case 4:
                    final Boolean value3 = true;
                    this.state.setValue(value3);
                    break;
                case 3:
                    this.state.setValue(Boolean.FALSE);
                    break;
                case 2:
                    final Boolean value4 = true;
                    this.state.setValue(value4);
                    break;
                case 1:
                    this.state.setValue(Boolean.FALSE);
                    break;
                case 0:
                    final Boolean value5 = false;
                    this.state.setValue(value5);
                    break;
                default:
                    // Unlisted ids fall through to the write of false.
                    break Label_0202;
            }
            return invoke;
        }
        this.state.setValue(Boolean.FALSE);
        return invoke;
    }
}
