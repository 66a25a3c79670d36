/*
 * Stand-in for the staff and KRONOS services (path /KRONOS/ on services.company.example and the
 * other KRONOS hosts, staff.example and itservices.example): legacy login and token check,
 * personal data and photo, device registration for push, employee search, app languages and the
 * app version (one answer shape serves both the library's and the version-control reader).
 * Business errors travel in the body (ErrorCode other than "0") with HTTP 200.
 */
package stubs;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.State.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Resp;

import static stubs.StubServer.obj;
import static stubs.StubServer.objOf;
import static stubs.StubServer.objects;
import static stubs.StubServer.str;

final class Kronos {
    private static final String K = "/KRONOS/";

    private Kronos() { }

    static void routes(StubServer s) {
        s.on("POST", K + "Security/Token", Kronos::checkToken);                    // K1
        s.on("POST", K + "Security/Login", Kronos::login);                         // K2
        s.on("POST", K + "Empleado/DatosPersonales", r -> personalData(r, false)); // K3, A18
        s.on("POST", K + "Empleado/getphoto", r -> personalData(r, true));         // K4
        s.on("POST", K + "Notifications/ADFS/registerdevice", Kronos::registerDevice); // K5
        s.on("POST", K + "Empleados/Buscar", r -> search(r, false));               // K6
        s.on("POST", K + "Empleados/buscarLight", r -> search(r, true));           // K7
        s.on("POST", K + "APP/getappversion", Kronos::appVersion);                 // K8, V1
        s.on("POST", K + "APP/language", Kronos::languages);                       // K9
    }

    private static Map<String, Object> ok() { return obj("ErrorCode", "0", "ErrorMsj", ""); }

    /** PersonalData / DatosPersonales: names, address, employee data (photo if asked). */
    static Map<String, Object> personal(User u, boolean photo) {
        List<Object> address = List.of(obj("ADDRESS_DESC", u.address, "COUNTRY_ID", u.countryId));
        List<Object> units = new ArrayList<>();
        for (String unit : u.units) units.add(obj("UNITY_DES", unit));
        Map<String, Object> employee = obj("EMPLOYEE_LOGIN", u.login, "EMPLOYEE_NUMBER", u.employeeNumber,
                "EMAIL", u.email, "GROUPCATEGORY", "A1", "OFFICE_ID", u.officeId, "SUBGROUPPROFESSIONAL_ID", "10",
                "REGISTER_DATE", u.registerDate, "UNITY_BUSSINESS", units, "Direccion", address,
                "Telefonos", List.of(obj("TELEPHONE1_NUMBER", u.phone, "TELEPHONE2_NUMBER", "",
                        "EXTENSION_NUMBER", u.employeeNumber.substring(2))),
                "FechaNacimiento", u.birthDate,
                "MENTOR_DETAILS", List.of(obj("ID", "100099", "NANE", "Marta", "SURNAME1", "Vega",
                        "SURNAME2", "Luna", "NAME_NETWORK", "mvega")));
        Map<String, Object> p = obj("Nombre", u.nombre, "Apellido", u.apellido, "Apellido2", u.apellido2);
        if (photo) p.put("EMPLOYEE_PHOTO", u.photo);
        p.put("Direccion", address);
        p.put("DatosEmpleado", employee);
        return p;
    }

    private static User withData(State st, String login) {
        User u = st.user(login);
        return u != null && u.hasPersonalData ? u : null;
    }

    // ---- legacy sign-in -----------------------------------------------------------------------

    private static Resp checkToken(Req r) {
        JsonObject b = r.json();
        String user = str(b, "Usuario"), token = str(b, "TokenId"), login = r.st.loginOf(token);
        boolean valid = login != null && login.equalsIgnoreCase(user == null ? "" : user.trim());
        return Resp.ok(obj("ErrorCode", valid ? "0" : "1", "ErrorMessage", valid ? "" : "Invalid token",
                "IdToken", valid ? token : "", "TokenValido", valid));
    }

    private static Resp login(Req r) {
        JsonObject b = r.json();
        User u = r.st.user(str(b, "Usuario"));
        boolean valid = u != null && u.password.equals(str(b, "Password"));
        return Resp.ok(obj("ErrorCode", valid ? "0" : "1", "ErrorMessage", valid ? "" : "Invalid user or password",
                "IdToken", valid ? r.st.newAccessToken(u.login, OAuth.LIFETIME) : "", "TokenValido", valid));
    }

    // ---- employees ----------------------------------------------------------------------------

    /**
     * K3/A18 (same path): {ErrorCode, ErrorDescription, DatosPersonales}; K4: {Error, DatosPersonales}.
     * The user comes from DatosEmpleado.EMPLOYEE_LOGIN, else Login.
     */
    private static Resp personalData(Req r, boolean photoCall) {
        r.login();
        JsonObject b = r.json();
        String login = str(objOf(b, "DatosEmpleado"), "EMPLOYEE_LOGIN");
        if (login == null || login.isBlank()) login = str(b, "Login");
        User u = withData(r.st, login);
        String option = str(b, "OpcionFoto");
        boolean photo = photoCall || "1".equals(option) || "true".equalsIgnoreCase(option);
        if (photoCall) {
            return Resp.ok(u == null ? obj("Error", obj("ErrorCode", "1", "ErrorMsj", "Employee not found"))
                    : obj("Error", ok(), "DatosPersonales", personal(u, true)));
        }
        return Resp.ok(u == null ? obj("ErrorCode", "1", "ErrorDescription", "Employee not found: " + login)
                : obj("ErrorCode", "0", "ErrorDescription", "", "DatosPersonales", personal(u, photo)));
    }

    /** Adds the non-empty device ids to the caller's devices; none at all clears them (logout). */
    private static Resp registerDevice(Req r) {
        String login = r.login();
        List<String> ids = new ArrayList<>();
        for (JsonObject n : objects(objOf(r.json(), "Notifications"), "notification"))
            for (JsonObject d : objects(n, "devices")) {
                String id = str(d, "device_ID");
                if (id != null && !id.isBlank()) ids.add(id.trim());
            }
        Set<String> devices = r.st.devicesOf(login);
        if (ids.isEmpty()) devices.clear();
        else devices.addAll(ids);
        return Resp.ok(obj("Error", List.of(ok())));
    }

    /**
     * Users whose name or login contains Personal.Nombre, paged by Paginacion (page from 1);
     * ErrorCode "-1" when none. The light search checks its Basic header instead of a bearer.
     */
    private static Resp search(Req r, boolean light) {
        if (light) checkFastSearchHeader(r);
        else r.login();
        JsonObject b = r.json();
        String text = str(objOf(b, "Personal"), "Nombre");
        String needle = text == null ? "" : text.trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        for (User u : r.st.users.values()) {
            String name = (u.nombre + " " + u.apellido + " " + u.apellido2 + " " + u.login).toLowerCase();
            if (u.hasPersonalData && name.contains(needle)) found.add(personal(u, false));
        }
        JsonObject paging = objOf(b, "Paginacion");
        if (paging != null) {
            int page = Math.max(1, StubServer.needInt(str(paging, "NumeroPagina"), "NumeroPagina"));
            int size = Math.max(1, StubServer.needInt(str(paging, "NumeroElementos"), "NumeroElementos"));
            int from = Math.min(found.size(), (page - 1) * size);
            found = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        }
        return Resp.ok(found.isEmpty() ? obj("Error", obj("ErrorCode", "-1", "ErrorMsj", "No results"), "Personal", found)
                : obj("Error", ok(), "Personal", found));
    }

    /** Basic base64("YOUR_FAST_SEARCH_USER:" + md5("YOUR_FAST_SEARCH_SALT" + ddMMyyyy)), day +-1. */
    private static void checkFastSearchHeader(Req r) {
        List<String> accepted = new ArrayList<>();
        for (LocalDate day : List.of(LocalDate.now(), r.st.today()))
            for (int d = -1; d <= 1; d++) accepted.add("Basic " + fastSearchCredentials(day.plusDays(d)));
        for (String value : r.headers.getOrDefault("Authorization", List.of()))
            if (accepted.contains(value.trim())) return;
        throw new HttpError(401, "bad Basic authorization for the light search");
    }

    static String fastSearchCredentials(LocalDate day) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("YOUR_FAST_SEARCH_SALT"
                    + day.format(DateTimeFormatter.ofPattern("ddMMyyyy"))).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(("YOUR_FAST_SEARCH_USER:" + HexFormat.of().formatHex(md5))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- app ----------------------------------------------------------------------------------

    private static String serviceId(JsonObject b) {
        List<JsonObject> services = objects(b, "Service");
        String id = services.isEmpty() ? null : str(services.get(0), "ServiceID");
        if (id == null) throw new HttpError(400, "missing Service[0].ServiceID");
        return id.trim();
    }

    /** K8 and V1: version of the app Service[0].ServiceID; Personal may be an object or an array. */
    private static Resp appVersion(Req r) {
        r.login();
        JsonObject b = r.json();
        String appId = serviceId(b), version = r.st.appVersions.get(appId), now = State.fmt(r.st.now());
        String target = str(objects(b, "Service").get(0), "SystemTarget");
        List<Object> personal = new ArrayList<>();
        for (JsonObject p : objects(b, "Personal")) {
            int numeric;
            try {
                numeric = Integer.parseInt(String.valueOf(str(p, "IdApplication")).trim());
            } catch (NumberFormatException e) {
                numeric = 0;
            }
            personal.add(obj("Mac", str(p, "Mac"), "Login", str(p, "Login"), "IDtoken", str(p, "IDtoken"),
                    "IdApplication", numeric, "idInternalApplication", appId));
        }
        return Resp.ok(obj(
                "Cabecera", obj("Origen", "KRONOS", "TrackingID", OAuth.random(12), "Proceso", "getappversion",
                        "DateTime", now, "InterfaceOrigen", obj("Name", "APP", "Codigo", appId, "Fecha", now)),
                "Personal", personal,
                "Service", version == null ? List.of() : List.of(obj("ServiceID", appId,
                        "SystemTarget", target == null ? "1" : target, "ServiceName", version)),
                "Error", List.of(version == null
                        ? obj("ErrorCode", "1", "ErrorMsj", "Unknown application " + appId, "ServiceID", appId)
                        : obj("ErrorCode", "0", "ErrorMsj", "", "ServiceID", appId))));
    }

    private static Resp languages(Req r) {
        r.login();
        String appId = serviceId(r.json());
        List<Object> props = new ArrayList<>();
        for (String locale : r.st.languagesOf(appId)) props.add(obj("Value", locale));
        return Resp.ok(obj("Error", List.of(ok()), "Service", List.of(obj("ServiceID", appId,
                "SystemTarget", "1", "ServiceName", "language", "Properties", props))));
    }
}
