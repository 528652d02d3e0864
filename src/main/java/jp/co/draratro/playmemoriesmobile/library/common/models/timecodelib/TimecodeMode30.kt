package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * Non-drop time code at 30 fps: the base mode's conversions, whose 9Pin form is the time code
 * itself.
 */
class TimecodeMode30 : TimecodeMode(30)
