/*
 * Lists the ten event kinds that CdsTransferEventRooter uses as keys for its listener sets.
 */
package com.draratro.playmemories.mobile.transfer.dlna;

public enum EnumCdsTransferEventRooter
{
    ActivityCircleShowed, ActivityCircleDismissed, StayCautionShowed, StayCautionDismissed, MessageShowed, MessageDismissed, PageFlipped, ContentChanged, Copy, PictureQualityUpdated
}
