/*
 * Declares the Retrofit HTTP endpoints for room search and meeting booking, seat reservations,
 * building and floor data, blueprint downloads and user data. Each method returns a Call, so the
 * caller decides whether to execute it synchronously or enqueue it, and the converter on the
 * Retrofit instance parses bodies into the response models. Each annotation holds an absolute URL,
 * which Retrofit uses instead of the base URL, and the requests go to more than one host. A @Query
 * argument left null is left out of the query string.
 */
package com.quadevio.nomadic.data.source.remote

import com.quadevio.nomadic.data.source.remote.model.BlueprintRequest
import com.quadevio.nomadic.data.source.remote.model.BuildingResponse
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.data.source.remote.model.DatosPersonales
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesRequest
import com.quadevio.nomadic.data.source.remote.model.FreeSeatingResponse
import com.quadevio.nomadic.data.source.remote.model.FreeSeatingStatusResponse
import com.quadevio.nomadic.data.source.remote.model.ReservaResponseGet
import com.quadevio.nomadic.data.source.remote.model.ReserveByAreaRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveByCodeRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveResponse
import com.quadevio.nomadic.data.source.remote.model.ReserveRoomRequest
import com.quadevio.nomadic.data.source.remote.model.ReserveRoomResponse
import com.quadevio.nomadic.data.source.remote.model.RoomResponse
import com.quadevio.nomadic.data.source.remote.model.RoomStructureResponse
import com.quadevio.nomadic.data.source.remote.model.rooms.RoomsStructureResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface NomadicAPI {

    companion object {
        const val API_VERSION = "nomadic/v2"
    }

    /**
     * Only Office is required. For example, getAvailableRooms("5", floor = "2") sends just
     * Office=5&floor=2.
     */
    @GET("https://meetings.example/service/api/v1/Rooms/getRoomsFilter")
    fun getAvailableRooms(
            @Query("Office") officeId : String,
            @Query("Building") buildingName : String? = null,
            @Query("floor") floor : String? = null,
            @Query("capacity") capacity : Int? = null,
            @Query("dateStart") dateStart : String? = null,
            @Query("dateEnd") dateEnd : String? = null
    ) : Call<List<RoomResponse>>

    @Streaming
    @POST("https://seating.example/service/api/v1/BluePrint")
    fun getBuildingBlueprint(
            @Body request: BlueprintRequest
    ) : Call<ResponseBody>

    /**
     * Same streaming handling. The floor is passed as its description string, while the building
     * and the area are numeric ids.
     */
    @Streaming
    @GET("https://seating.example/service/api/v1/BluePrint/{IdBuilding}/{DescFloor}/{IdArea}/{Code}/{ReserveDate}")
    fun getBuildingWorkStationBlueprint(
            @Path("IdBuilding") buildingId : Int,
            @Path("DescFloor") floor : String,
            @Path("IdArea") areaId : Int,
            @Path("Code") workStationCode : String,
            @Path("ReserveDate") reserveDate : String
    ) : Call<ResponseBody>

    /**
     * This list comes from v2 and getOfficeById uses v1, yet both are parsed into
     * BuildingResponse.
     */
    @GET("https://seating.example/service/api/v2/Building")
    fun getOffices() : Call<List<BuildingResponse>>

    @GET("https://seating.example/service/api/v1/Building/{id}")
    fun getOfficeById(@Path(value = "id") id : Int) : Call<BuildingResponse>

    /**
     * This sends the same request as getWorkplacesByOffice. Only the parameter name differs.
     */
    @GET("https://seating.example/service/api/v1/Freeseating")
    fun getFreeSeatingByOffice(
            @Query("idBuilding") idOffice : Int
    ) : Call<List<FreeSeatingResponse>>

    @GET("https://seating.example/service/api/v1/FreeSeating/{code}")
    fun getFreeSeatingStatus(
            @Path(value = "code") code : String
    ) : Call<FreeSeatingStatusResponse>

    @GET("https://seating.example/service/api/v1/Freeseating")
    fun getWorkplacesByOffice(
            @Query("idBuilding") idBuilding : Int
    ) : Call<List<FreeSeatingResponse>>

    @GET("https://seating.example/service/api/v1/Building/ListBuildingAreaFloor")
    fun getListBuildingAreaFloor(): Call<List<Country>>

    /**
     * Subject is required. location, dateStart and dateEnd are optional filters, dropped when
     * null.
     */
    @GET("https://meetings.example/service/api/v1/Meeting/findMeetings")
    fun fetchRoomReservations(
            @Query("Subject") subject: String,
            @Query("location") roomEmail: String? = null,
            @Query("dateStart") dateStart:String? = null,
            @Query("dateEnd") dateEnd:String? = null
    ): Call<List<ReserveRoomResponse>>

    @POST("https://meetings.example/service/api/v1/Meeting/Create")
    fun makeRoomReservation(@Body request: ReserveRoomRequest): Call<ReserveRoomResponse>

    @GET("https://seating.example/service/api/v1/Reserve")
    fun getReservationUser(): Call<List<ReservaResponseGet>>

    /**
     * Check-in is keyed by the free-seating id, whereas cancelReserve takes a reservation id.
     */
    @PUT("https://seating.example/service/api/v1/Reserve/{idFreeSeating}")
    fun checkinReserve(
            @Path(value = "idFreeSeating") idFreeSeating : Int
    ) : Call<ResponseBody>

    @DELETE("https://seating.example/service/api/v1/Reserve/{idReserve}")
    fun cancelReserve(
            @Path(value = "idReserve") idReserve : Int
    ): Call<ResponseBody>

    /**
     * The meeting id travels in the query string, not the path, and no body is sent.
     */
    @DELETE("https://meetings.example/service/api/v1/Meeting/Delete")
    fun cancelRoomReservation(
            @Query("IdMeeting") idMeeting :String
    ): Call<ResponseBody>

    /**
     * This URL is the same as getRoomCountriesStructure's. The two differ only in the model the
     * body is parsed into.
     */
    @GET("https://meetings.example/service/api/v1/Rooms/getStructCompany")
    fun getRoomCountries(

    ): Call<RoomStructureResponse>

    @GET("https://meetings.example/service/api/v1/Rooms/getStructCompany")
    fun getRoomCountriesStructure(

    ): Call<RoomsStructureResponse>

    @POST("https://staff.example/KRONOS/Empleado/DatosPersonales")
    fun getUserData(@Body request: DatosPersonalesRequest): Call<DatosPersonales>

    /***
     * Nomadic API V2
     */

    @POST("https://seating.example/service/api/v2/Reserve/reserveByArea")
    fun makeReservationByArea(@Body request: ReserveByAreaRequest): Call<ReserveResponse>

    /**
     * Shares ReserveResponse with makeReservationByArea. This call targets a specific code rather
     * than an area.
     */
    @POST("https://seating.example/service/api/v2/Reserve/reserveByCode")
    fun makeReservationByCode(@Body request: ReserveByCodeRequest): Call<ReserveResponse>

}
