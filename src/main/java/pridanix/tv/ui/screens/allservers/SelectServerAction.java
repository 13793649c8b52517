package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.Z_2;

import vpn.data.MapMarker;

/**
 * Every caseIndex value does the same: it stores the picked marker, then sets both flags to true.
 */
public final class SelectServerAction implements k8.c_2 {

    public final Z_2 selectedServer;
    public final Z_2 showSheet;
    public final Z_2 showDetails;

    public final int caseIndex;

    public SelectServerAction(
            Z_2 selectedServer,
            Z_2 showSheet,
            Z_2 showDetails,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.selectedServer = selectedServer;
        this.showSheet = showSheet;
        this.showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object marker) {
        MapMarker markerCasted = (MapMarker) marker;

        switch (caseIndex) {
            case 0:
                // The marker is stored before the flags change, so the selection is already in
                // place when they become true.
                this.selectedServer.setValue(markerCasted);
                this.showSheet.setValue(true);
                this.showDetails.setValue(true);
                return X7.h_2.a;
            default:
                this.selectedServer.setValue(markerCasted);
                this.showSheet.setValue(true);
                this.showDetails.setValue(true);
                return X7.h_2.a;
        }
    }
}
