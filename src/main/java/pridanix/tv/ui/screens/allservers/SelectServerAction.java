/*
 * Opens the details for a chosen server. Each invoke stores the marker in selectedServer and then
 * sets both showSheet and showDetails to true. Both branches run the same three writes, so
 * caseIndex does not change the result.
 */
package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.MutableState;

import vpn.data.MapMarker;

public final class SelectServerAction implements kotlin.jvm.functions.Function1 {

    public final MutableState selectedServer;
    public final MutableState showSheet;
    public final MutableState showDetails;

    public final int caseIndex;

    public SelectServerAction(
            MutableState selectedServer,
            MutableState showSheet,
            MutableState showDetails,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.selectedServer = selectedServer;
        this.showSheet = showSheet;
        this.showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object marker) {
        // An argument that is not a MapMarker fails this cast before any state is written; null
        // passes the cast and is stored as the selection.
        MapMarker markerCasted = (MapMarker) marker;

        switch (caseIndex) {
            case 0:
                this.selectedServer.setValue(markerCasted);
                this.showSheet.setValue(true);
                this.showDetails.setValue(true);
                return kotlin.Unit.INSTANCE;
            default:
                this.selectedServer.setValue(markerCasted);
                this.showSheet.setValue(true);
                this.showDetails.setValue(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
