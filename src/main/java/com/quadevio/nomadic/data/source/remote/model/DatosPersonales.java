/*
 * Gson model of the personal-data answer. ErrorCode and ErrorDescription sit beside a
 * DatosPersonales object, which maps into the static nested Datos type. Datos holds the names, a
 * list of Direccion and a DatosEmpleado, and Gson can create it without an outer instance.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the staff service's personal data: an error code and description, and the employee.
 */
public class DatosPersonales {
    /**
     * Held as text in this class; an absent key leaves this field, like every other field here,
     * null.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("DatosPersonales")
    @Expose
    private Datos datosPersonales;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Null when the answer has no DatosPersonales key, so callers check it before reading names.
     */
    public Datos getDatosPersonales() {
        return datosPersonales;
    }

    /**
     * The employee: names, addresses and employee data.
     */
    public static class Datos {
        @SerializedName("Nombre")
        @Expose
        private String nombre;
        @SerializedName("Apellido")
        @Expose
        private String apellido;
        @SerializedName("Apellido2")
        @Expose
        private String apellido2;
        /**
         * A list under the Direccion key, which is null rather than empty when the key is missing.
         */
        @SerializedName("Direccion")
        @Expose
        private List<Direccion> direccion;
        @SerializedName("DatosEmpleado")
        @Expose
        private DatosEmpleado datosEmpleado;

        public String getNombre() {
            return nombre;
        }

        public String getApellido() {
            return apellido;
        }

        public String getApellido2() {
            return apellido2;
        }

        public List<Direccion> getDireccion() {
            return direccion;
        }

        public DatosEmpleado getDatosEmpleado() {
            return datosEmpleado;
        }
    }
}
