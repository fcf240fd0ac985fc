/*
 * Zero-argument callback that, when invoked, calls the stored two-argument navigate function with
 * a route object and a route string. The pair is picked by the index fixed at construction. One
 * class thus serves many navigation actions, each built with its own index, and every call returns
 * Unit.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import account.AccountRoute;
import save.SaveRoute;
import boatlogs.BoatLogsRoute;
import devices.CadenceRoute;
import offlinemap.OfflineMapRoute;
import kotlin.Unit;

public final class HistoryData implements Function0<Object> {
    public final int index;
    public final Function2 navigate;

    public HistoryData(int index, Function2 navigate) {
        this.index = index;
        this.navigate = navigate;
    }

    // Each index selects the destination this callback navigates to.
    @Override
    public final Object invoke() {
        // Indices 0, 6, 7 and 8, and any index outside 0–10, go to the account route. Indices 4
        // and 5 both go to cadence and speed, and 1, 2, 3, 9 and 10 each have their own target.
        switch (this.index) {
            case 0:
                this.navigate.invoke(AccountRoute.INSTANCE, "account_route");
                return Unit.INSTANCE;
            case 1:
                this.navigate.invoke(SaveRoute.INSTANCE, "save_route");
                return Unit.INSTANCE;
            case 2:
                // The list route string ends with tripId=- instead of a concrete id.
                this.navigate.invoke(BoatLogsRoute.LIST, "boat_logs_list_route/tripId=-");
                return Unit.INSTANCE;
            case 3:
                // The details route string comes from buildRoute, with "-" in each string slot and
                // true, then false, as the boolean arguments.
                this.navigate.invoke(BoatLogsRoute.DETAILS, BoatLogsRoute.buildRoute("-", true, "-", "-", false));
                return Unit.INSTANCE;
            case 4:
                this.navigate.invoke(CadenceRoute.CADENCE_AND_SPEED, "cadence_and_speed_route");
                return Unit.INSTANCE;
            case 5:
                this.navigate.invoke(CadenceRoute.CADENCE_AND_SPEED, "cadence_and_speed_route");
                return Unit.INSTANCE;
            case 6:
                this.navigate.invoke(AccountRoute.INSTANCE, "account_route");
                return Unit.INSTANCE;
            case 7:
                this.navigate.invoke(AccountRoute.INSTANCE, "account_route");
                return Unit.INSTANCE;
            case 8:
                this.navigate.invoke(AccountRoute.INSTANCE, "account_route");
                return Unit.INSTANCE;
            case 9:
                this.navigate.invoke(OfflineMapRoute.INSTANCE, "offline_map_route");
                return Unit.INSTANCE;
            case 10:
                this.navigate.invoke(CadenceRoute.ADDITIONAL_DEVICES, "additional_devices_route");
                return Unit.INSTANCE;
            default:
                this.navigate.invoke(AccountRoute.INSTANCE, "account_route");
                return Unit.INSTANCE;
        }
    }
}
