/*
 * Shows accepted reservations in a RecyclerView, one row per ReserveList with a short code and a
 * start date. The list and a Context arrive through the ReservasAceptadasAdapter method, which
 * must run before any row is bound. onBindViewHolder hands that lateinit context to
 * ViewHolderReservas.bind. bind shortens freeSeatingCode through ReservationUtil.getShortCode and
 * rewrites startDate from the timestamp pattern as day/month/year.
 */
package com.quadevio.nomadic.ui.reserveworkspace.response.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.ReserveList
import com.quadevio.nomadic.domain.ReservationUtil
import java.text.SimpleDateFormat
import java.util.Date

class ReservasAceptadasAdapter: RecyclerView.Adapter<ReservasAceptadasAdapter.ViewHolderReservas>(){
    var listaReservas:ArrayList<ReserveList> = arrayListOf<ReserveList>()
    lateinit var context: Context

    /**
     * Keeps the given list itself without copying it, and triggers no refresh of the RecyclerView.
     */
    fun ReservasAceptadasAdapter(listaReserva:ArrayList<ReserveList>, context:Context){
        listaReservas=listaReserva
        this.context=context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReservas {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reservas_aceptadas,parent,false)
        return ViewHolderReservas(view)
    }

    override fun getItemCount(): Int {
        return listaReservas.size
    }

    override fun onBindViewHolder(holder: ViewHolderReservas, position: Int) {
        val item = listaReservas.get(position)
        // Reading context here throws UninitializedPropertyAccessException if the setter method
        // above was never called.
        holder.bind(item,context)
    }

    class ViewHolderReservas(view:View):RecyclerView.ViewHolder(view){
        private val codigoReserva: TextView
        private val fechaReserva: TextView
        init {
            codigoReserva=view.findViewById<View>(R.id.txt_codigo_reservacion_aceptada) as TextView
            fechaReserva=view.findViewById<View>(R.id.txt_fecha_reservacion_aceptada) as TextView
        }

        fun bind(reservacion:ReserveList, context: Context){
            this.codigoReserva.text = ReservationUtil.getShortCode(reservacion.freeSeatingCode)
            this.fechaReserva.text = formatDate(parseStringToDate(reservacion.startDate))
        }

        /**
         * Uses the default locale and time zone. A string that does not begin with the pattern
         * throws ParseException, and text after the seconds is ignored.
         */
        fun parseStringToDate(dateString: String): Date {

            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val fechaUnitaria = parser.parse(dateString)
            return fechaUnitaria
        }

        /**
         * The time is dropped, so two reservations on the same day show the same text.
         */
        fun formatDate(date:Date):String{
            val format = SimpleDateFormat("dd/MM/yyyy")
            val formattedDate = format.format(date)
            return formattedDate
        }

    }
}
