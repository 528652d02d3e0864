/*
 * Lists the transfer event kinds that TransferEventRooter dispatches; a listener chooses its kinds
 * with an EnumSet of these values.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

public enum EnumTransferEventRooter {
    ActivityCircleShowed,
    ActivityCircleDismissed,
    StayCautionShowed,
    StayCautionDismissed,
    MessageShowed,
    MessageDismissed,
    PageFlipped,
    ContentChanged,
    ScrollStateChanged,
    Play,
    Stop,
    StreamingStarted,
    FilterChanged,
    Copy,
    Share,
    Delete,
    Edit,
    Reload,
    PictureQualityUpdated;
}
