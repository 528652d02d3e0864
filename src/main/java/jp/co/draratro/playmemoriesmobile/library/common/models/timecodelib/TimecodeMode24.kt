package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * Non-drop time code at 24 fps: the base mode's conversions, whose 9Pin form is the time code
 * itself.
 */
class TimecodeMode24 : TimecodeMode(24)
