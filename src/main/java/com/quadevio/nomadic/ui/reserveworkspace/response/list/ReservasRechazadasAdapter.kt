/*
 * Shows rejected reservations in a RecyclerView, where each item is only a timestamp string. The
 * list and a Context come in through the ReservasAceptadasAdapter method, which must run before
 * binding because the lateinit context is passed to every bind call. Each
 * ViewHolderReservasRechazadas parses its string with the "yyyy-MM-dd'T'HH:mm:ss" pattern and
 * shows it as day/month/year.
 */
package com.quadevio.nomadic.ui.reserveworkspace.response.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.nomadic.R
import java.text.SimpleDateFormat
import java.util.Date

class ReservasRechazadasAdapter: RecyclerView.Adapter<ReservasRechazadasAdapter.ViewHolderReservasRechazadas>(){

    var listaReservasRechazadas:ArrayList<String> = arrayListOf()
    lateinit var context: Context

    /**
     * Stores the given list itself without copying it, and asks for no refresh of the
     * RecyclerView.
     */
    fun ReservasAceptadasAdapter(listaReservaRechazadas:ArrayList<String>, context:Context){
        listaReservasRechazadas=listaReservaRechazadas
        this.context=context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReservasRechazadas {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reservas_rechazadas,parent,false)
        return ViewHolderReservasRechazadas(view)
    }

    override fun getItemCount(): Int {
        return listaReservasRechazadas.size
    }

    override fun onBindViewHolder(holder: ViewHolderReservasRechazadas, position: Int) {
        val item = listaReservasRechazadas.get(position)
        // If context was never set, reading it here throws UninitializedPropertyAccessException.
        holder.bind(item,context)
    }

    class ViewHolderReservasRechazadas(view:View):RecyclerView.ViewHolder(view){

        private val fechaReservaRechazada: TextView
        init {
            fechaReservaRechazada=view.findViewById<View>(R.id.txt_fecha_reservacion_rechazada) as TextView

        }

        /**
         * Parses once but formats twice: once for the println line on standard output and once for
         * the row text.
         */
        fun bind(reservacion:String, context: Context){
            val fechaunitaria= parseStringToDate(reservacion)
            println("fechaunitaria:"+formatDate(fechaunitaria))
            this.fechaReservaRechazada.text = formatDate(fechaunitaria)
        }

        /**
         * Uses the default locale and time zone. Input that does not begin with the pattern throws
         * ParseException, and anything after the seconds is ignored.
         */
        fun parseStringToDate(dateString: String): Date {

            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val fechaUnitaria = parser.parse(dateString)
            return fechaUnitaria
        }

        fun formatDate(date:Date):String{
            val format = SimpleDateFormat("dd/MM/yyyy")
            val formattedDate = format.format(date)
            return formattedDate
        }
    }
}
