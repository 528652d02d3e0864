package com.draratro.playmemories.mobile.mtp.task

/**
 * The screen the MTP task queue serves; MtpTaskController ranks tasks by its ordinal (0-3).
 */
enum class EnumStateId {
    LIST_VIEW,
    GRID_VIEW,
    DETAIL_VIEW,
    COPY
}
