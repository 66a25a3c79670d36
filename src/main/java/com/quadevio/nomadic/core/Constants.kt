/*
 * Top-level constants shared by the app: preference and database names, meeting text, equipment
 * labels, animation file names, request codes, intent extra keys, date patterns and reservation
 * hour limits. Because each is a const val, its value is inlined at compile time into every place
 * that uses it.
 */
package com.quadevio.nomadic.core

const val SHARED_PREFERENCES_NAME = "private_preferences"

const val EXPRESS_MEETING_SUBJECT = "[Reserva_Sala-NomadicApp]"
const val EXPRESS_MEETING_BODY = "Express Meeting created from Nomadic App"

const val UNITY_BUSSINESS = "LGS"
const val EMAIL = "contact@mail.example"
const val DEFAULT_LANGUAGE = "es_ES"

/**
 * Equipment labels are case-sensitive strings, so evoko is all lowercase while the rest start with
 * a capital letter.
 */
const val webcam = "Webcam"
const val whiteBoard = "Whiteboard"
const val videoconference = "Videoconference"
const val blackboard = "Blackboard"
const val audioconference = "Audioconference"
const val tdt = "TDT"
const val directTv = "DirectTV"
const val telephone = "Telephone"
const val flichart = "Flichart"
const val nespresso = "Nespresso"
const val dongle = "Dongle"
const val surface = "SurfaceHUB"
const val tv = "TV"
const val barco = "Barco"
const val projector = "Projector"
const val itSupport = "ItSupport"
const val evoko = "evoko"

const val LOTTIE_LOAD = "load.json"
const val LOTTIE_SUCCESS = "check.json"
const val LOTTIE_ERROR = "error.json"

const val RESULT_ACTIVITY_RESERVE = 500
const val RESULT_ACTIVITY_RESERVE_OTHER = 500
const val RESULT_ACTIVITY_CAMERA_PERMISSION = 900
const val RESULT_ACTIVITY_LOCATION_PERMISSION = 901
const val INTENT_STATUS = "INTENT_STATUS"
const val INTENT_RESERVE_OTHER = "INTENT_STATUS_RESERVE_OTHER"

const val INTENT_BLUEPRINT_OFFICE = "INTENT_BLUEPRINT_OFFICE"
const val INTENT_BLUEPRINT_BUILDING = "INTENT_BLUEPRINT_BUILDING"
const val INTENT_BLUEPRINT_FLOOR = "INTENT_BLUEPRINT_FLOOR"
const val INTENT_BLUEPRINT_AREA = "INTENT_BLUEPRINT_AREA"
const val INTENT_BLUEPRINT_WORKSTATION_CODE = "INTENT_BLUEPRINT_WORKSTATION_CODE"
const val INTENT_BLUEPRINT_DATE = "INTENT_BLUEPRINT_DATE"

const val SESSION_EXPIRED_ERROR = "SESSION_EXPIRED_ERROR"

const val DATABASE_VERSION = 14
const val DATABASE_NAME = "nomadic-db"

/**
 * The pattern accepts one or more ASCII letters or digits. It has no anchors, so a find-style
 * search accepts any text containing such a character, while a whole-string match does not.
 */
const val USER_PATTERN = "[a-zA-Z0-9]+"

const val START_HOUR_FOR_RESERVATION = 8
const val END_HOUR_FOR_RESERVATION = 21
const val LAST_HOUR_TO_CHECK_IN = 11

/**
 * The Z is quoted, so it is a literal letter and no zone offset is parsed or written. The second
 * pattern is the same without that letter.
 */
const val DATE_FORMAT_WS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DATE_FORMAT_WS_2 = "yyyy-MM-dd'T'HH:mm:ss"

const val BUTTON_UNABLED = 0.6f

const val MINUTES_TO_ROOM_NOTIFICATION = 15
