/*
 * Declares an empty singleton object; no mapping code lives in it.
 */
package com.quadevio.nomadic.data.source.local.db.mapper

object RoomDBMapper {

}
