/*
 * Stand-in for the data behind the app's backends: the desk-seating service (countries, offices,
 * buildings, floors, areas, workplaces, reservations), the meeting-room service (rooms tree,
 * meetings), the staff service (users, personal data, devices, languages, app versions) and the
 * sign-in server (authorization codes, access and refresh tokens). All of it lives in memory, in
 * Europe/Madrid time, with a clock that tests can set. One lock: the object itself.
 */
package stubs;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {
    public static final ZoneId MADRID = ZoneId.of("Europe/Madrid");
    public static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String REDIRECT_URI = "com.quadevio.nomadic://com.quadevio.nomadic/openid";
    /** Seeded users (all with password {@link #PASSWORD}). */
    public static final String USER = "alopez", USER2 = "bmartin", USER_LGS = "cruiz", USER_NO_DATA = "dsanz";
    public static final String PASSWORD = "secret";
    public static final LocalTime DAY_START = LocalTime.of(8, 0), DAY_END = LocalTime.of(21, 0),
            LAST_CHECK_IN = LocalTime.of(11, 0);
    /** A 1x1 PNG, base64: building photos and employee photos. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    // ---- model --------------------------------------------------------------------------------

    public static final class User {
        public String login, password, employeeNumber, email, nombre, apellido, apellido2, officeId,
                countryId, address, phone, registerDate, birthDate, photo = PNG;
        public List<String> units = new ArrayList<>();
        public boolean hasPersonalData = true;
    }

    public static final class Country {
        public String id, descCountry;
        public final List<Office> offices = new ArrayList<>();
    }

    public static final class Office {
        public String id, descName;
        public Country country;
        public final List<Building> buildings = new ArrayList<>();
    }

    public static final class Building {
        public int id;
        public String descName, descAddress, descCity, prefix, photo = PNG;
        public double latitude, longitude;
        public Office office;
        public final List<Floor> floors = new ArrayList<>();
    }

    public static final class Floor {
        public String descFloor;
        public Building building;
        public final List<Area> areas = new ArrayList<>();
    }

    public static final class Area {
        public int id;
        public String name;
        public Floor floor;
        public final List<String> codes = new ArrayList<>();
    }

    public static final class Reservation {
        public int id;
        public String login, code;
        public LocalDateTime start, end;
        public boolean checked, canceledBySystem, deleted;

        public LocalDate day() { return start.toLocalDate(); }
        public boolean active() { return !deleted && !canceledBySystem; }
    }

    public static final class Pais {
        public String name;
        public final List<Oficina> oficinas = new ArrayList<>();
    }

    public static final class Oficina {
        public String id, name;
        public final List<RoomBuilding> buildings = new ArrayList<>();
    }

    public static final class RoomBuilding {
        public String name, address;
        public Oficina oficina;
        public final List<Planta> plantas = new ArrayList<>();
    }

    public static final class Planta {
        public String name;
        public RoomBuilding building;
        public final List<Room> rooms = new ArrayList<>();
    }

    public static final class Room {
        public String mailbox, sala, displayName, resources;
        public int capacity;
        public Planta planta;
    }

    public static final class Meeting {
        public String id, login, subject, body;
        public LocalDateTime start, end;
        public Room room;
    }

    /** An access or refresh token. */
    public static final class Token {
        public String login;
        public Instant expiresAt;
        public boolean revoked;

        boolean valid() { return !revoked && Instant.now().isBefore(expiresAt); }
    }

    public static final class AuthCode {
        public String login, clientId, redirectUri, nonce, challenge, method, scope;
        public Instant expiresAt;
    }

    // ---- data ---------------------------------------------------------------------------------

    public final Map<String, User> users = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final List<Country> countries = new ArrayList<>();
    public final Map<Integer, Building> buildings = new LinkedHashMap<>();
    public final Map<Integer, Area> areas = new LinkedHashMap<>();
    /** Workplace code (upper case) -> its area. */
    public final Map<String, Area> workplaces = new LinkedHashMap<>();
    public final List<Reservation> reservations = new ArrayList<>();
    public final List<Pais> paises = new ArrayList<>();
    public final Map<String, Room> rooms = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final List<Meeting> meetings = new ArrayList<>();
    public final Map<String, Token> accessTokens = new LinkedHashMap<>();
    public final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    public final Map<String, AuthCode> codes = new LinkedHashMap<>();
    public final Map<String, Set<String>> devices = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, List<String>> languages = new LinkedHashMap<>();
    public final Map<String, String> appVersions = new LinkedHashMap<>();
    public final List<Map<String, Object>> requests = new ArrayList<>();
    public String defaultLogin;
    private LocalDateTime fixedNow;
    private int reservationSeq, meetingSeq;

    public State() { reset(); }

    // ---- clock and dates ----------------------------------------------------------------------

    /** "Now" in Madrid: the time set with {@link #setNow}, else the real time. */
    public synchronized LocalDateTime now() {
        return fixedNow != null ? fixedNow : LocalDateTime.now(MADRID).truncatedTo(ChronoUnit.SECONDS);
    }

    public LocalDate today() { return now().toLocalDate(); }

    /** Fixes the clock (Madrid wall time); null goes back to the real time. */
    public synchronized void setNow(LocalDateTime now) { fixedNow = now; }

    public static String fmt(LocalDateTime t) { return t.format(FMT); }

    private static final Pattern DATE = Pattern.compile(
            "\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?.*");

    /**
     * Lenient date-time: "yyyy-MM-dd", with "T" or a space and HH:mm[:ss], and any tail (millis,
     * "Z", offset) ignored: the app sends Madrid or device wall time with a literal Z. Null if the
     * text is no date.
     */
    public static LocalDateTime parse(String s) {
        if (s == null) return null;
        Matcher m = DATE.matcher(s);
        if (!m.matches()) return null;
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                    m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean hasTime(String s) {
        Matcher m = DATE.matcher(s == null ? "" : s);
        return m.matches() && m.group(4) != null;
    }

    // ---- users and tokens ---------------------------------------------------------------------

    public synchronized User user(String login) { return login == null ? null : users.get(login.trim()); }

    /** New opaque access token for the user, valid for the given seconds. */
    public synchronized String newAccessToken(String login, long seconds) {
        return putToken(accessTokens, "at-", login, Instant.now().plusSeconds(seconds));
    }

    public synchronized String newRefreshToken(String login) {
        return putToken(refreshTokens, "rt-", login, Instant.now().plus(90, ChronoUnit.DAYS));
    }

    private static String putToken(Map<String, Token> map, String prefix, String login, Instant expiresAt) {
        String value = prefix + OAuth.random(24);
        Token t = new Token();
        t.login = login;
        t.expiresAt = expiresAt;
        map.put(value, t);
        return value;
    }

    /** Login of a valid (known, unexpired, unrevoked) access token, else null. */
    public synchronized String loginOf(String accessToken) {
        Token t = accessToken == null ? null : accessTokens.get(accessToken);
        return t != null && t.valid() && user(t.login) != null ? user(t.login).login : null;
    }

    /** Signs the user in as the token endpoint would: the token response (access, refresh, id token). */
    public synchronized Map<String, Object> signIn(String login) {
        User u = user(login);
        if (u == null) throw new IllegalArgumentException("unknown user " + login);
        return OAuth.tokens(this, u, null, newRefreshToken(u.login), OAuth.LIFETIME);
    }

    /** Expires one access token, or all of them when token is null or "all" (forces 401 -> refresh). */
    public synchronized int expireAccess(String token) { return expire(accessTokens, token, false); }

    /** Revokes one refresh token, or all of them when token is null or "all" (refresh then fails). */
    public synchronized int revokeRefresh(String token) { return expire(refreshTokens, token, true); }

    private static int expire(Map<String, Token> map, String token, boolean revoke) {
        int n = 0;
        for (Map.Entry<String, Token> e : map.entrySet()) {
            if (token == null || token.equals("all") || e.getKey().equals(token)) {
                if (revoke) e.getValue().revoked = true;
                else e.getValue().expiresAt = Instant.now().minusSeconds(1);
                n++;
            }
        }
        return n;
    }

    // ---- seating ------------------------------------------------------------------------------

    public synchronized Area areaOfCode(String code) {
        return code == null ? null : workplaces.get(code.trim().toUpperCase());
    }

    public synchronized boolean taken(String code, LocalDate day) {
        return reservations.stream().anyMatch(r -> r.active() && r.code.equalsIgnoreCase(code) && r.day().equals(day));
    }

    /** The user's active reservation on that day, or null. */
    public synchronized Reservation activeOn(String login, LocalDate day) {
        return reservations.stream().filter(r -> r.active() && r.login.equalsIgnoreCase(login) && r.day().equals(day))
                .findFirst().orElse(null);
    }

    /** Lowest workplace code of the area free on that day, or null. */
    public synchronized String firstFree(Area area, LocalDate day) {
        return area.codes.stream().filter(c -> !taken(c, day)).sorted().findFirst().orElse(null);
    }

    public synchronized int freeCount(Building b, LocalDate day) {
        int n = 0;
        for (Floor f : b.floors) for (Area a : f.areas) for (String c : a.codes) if (!taken(c, day)) n++;
        return n;
    }

    /** Adds a reservation without any rule check (tests seed with it); it ends at 21:00 of its day. */
    public synchronized Reservation addReservation(String login, String code, LocalDateTime start) {
        Area a = areaOfCode(code);
        User u = user(login);
        if (a == null || u == null) throw new IllegalArgumentException("unknown code or user: " + code + ", " + login);
        Reservation r = new Reservation();
        r.id = ++reservationSeq;
        r.login = u.login;
        r.code = code.trim().toUpperCase();
        r.start = start;
        r.end = start.toLocalDate().atTime(DAY_END);
        reservations.add(r);
        return r;
    }

    public synchronized Reservation reservation(int id) {
        return reservations.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    /** The user's reservations that are not deleted, by start. */
    public synchronized List<Reservation> reservationsOf(String login) {
        List<Reservation> out = new ArrayList<>();
        for (Reservation r : reservations) if (!r.deleted && r.login.equalsIgnoreCase(login)) out.add(r);
        out.sort(Comparator.comparing((Reservation r) -> r.start).thenComparingInt(r -> r.id));
        return out;
    }

    /** System cancel: today's active, unchecked reservations once it is 11:00 or later. */
    public synchronized int sweep() {
        if (now().toLocalTime().isBefore(LAST_CHECK_IN)) return 0;
        int n = 0;
        for (Reservation r : reservations) {
            if (r.active() && !r.checked && r.day().equals(today())) {
                r.canceledBySystem = true;
                n++;
            }
        }
        return n;
    }

    // ---- rooms --------------------------------------------------------------------------------

    public synchronized boolean roomBusy(Room room, LocalDateTime start, LocalDateTime end) {
        return meetings.stream().anyMatch(m -> m.room == room && m.start.isBefore(end) && start.isBefore(m.end));
    }

    /** Adds a meeting without any rule check. */
    public synchronized Meeting addMeeting(String login, Room room, LocalDateTime start, LocalDateTime end,
                                           String subject, String body) {
        Meeting m = new Meeting();
        m.id = String.valueOf(++meetingSeq);
        m.login = user(login).login;
        m.room = room;
        m.start = start;
        m.end = end;
        m.subject = subject;
        m.body = body;
        meetings.add(m);
        return m;
    }

    public synchronized List<Meeting> meetingsOf(String login) {
        List<Meeting> out = new ArrayList<>();
        for (Meeting m : meetings) if (m.login.equalsIgnoreCase(login)) out.add(m);
        out.sort(Comparator.comparing((Meeting m) -> m.start));
        return out;
    }

    // ---- staff --------------------------------------------------------------------------------

    public synchronized Set<String> devicesOf(String login) {
        return devices.computeIfAbsent(login, k -> new LinkedHashSet<>());
    }

    public synchronized void setAppVersion(String appId, String version) { appVersions.put(appId, version); }

    public synchronized List<String> languagesOf(String appId) {
        return languages.getOrDefault(appId, languages.get("*"));
    }

    public synchronized void log(Map<String, Object> request) {
        if (requests.size() >= 2000) requests.remove(0);
        requests.add(request);
    }

    // ---- seed ---------------------------------------------------------------------------------

    /** Drops everything and loads the default data; the clock goes back to the real time. */
    public synchronized void reset() {
        users.clear(); countries.clear(); buildings.clear(); areas.clear(); workplaces.clear();
        reservations.clear(); paises.clear(); rooms.clear(); meetings.clear(); accessTokens.clear();
        refreshTokens.clear(); codes.clear(); devices.clear(); languages.clear(); appVersions.clear();
        requests.clear();
        fixedNow = null;
        reservationSeq = 1000;
        meetingSeq = 5000;
        defaultLogin = USER;

        user(USER, "100001", "Ana", "López", "García", "10", "ES", "Paseo de la Castellana 100, Madrid", "DIGITAL");
        user(USER2, "100002", "Bruno", "Martín", "Ruiz", "10", "ES", "Calle de Alcalá 500, Madrid", "OPERACIONES");
        user(USER_LGS, "100003", "Carla", "Ruiz", "Soto", "11", "ES", "Avinguda Diagonal 200, Barcelona", "LGS");
        user(USER_NO_DATA, "100004", "Diego", "Sanz", "Gil", "20", "PT", "Avenida da Liberdade 50, Lisboa", "DIGITAL")
                .hasPersonalData = false;
        for (User u : users.values()) {
            // fixed sessions, so tests can call at once: access token "at-<login>", refresh "rt-<login>"
            Token at = new Token(), rt = new Token();
            at.login = rt.login = u.login;
            at.expiresAt = rt.expiresAt = Instant.parse("2999-01-01T00:00:00Z");
            accessTokens.put("at-" + u.login, at);
            refreshTokens.put("rt-" + u.login, rt);
        }

        Country es = country("1", "España"), pt = country("2", "Portugal");
        Office mad = office(es, "10", "Madrid"), bcn = office(es, "11", "Barcelona"), lis = office(pt, "20", "Lisboa");
        building(mad, 1, "Edificio Castellana", "Paseo de la Castellana 100", "Madrid", "MAD-CAS", 40.4470, -3.6920, 3);
        building(mad, 2, "Edificio Norte", "Calle de Alcalá 500", "Madrid", "MAD-NOR", 40.4380, -3.6300, 2);
        building(bcn, 3, "Edificio Diagonal", "Avinguda Diagonal 200", "Barcelona", "BCN-DIA", 41.4036, 2.1744, 2);
        building(lis, 4, "Edificio Tejo", "Avenida da Liberdade 50", "Lisboa", "LIS-TEJ", 38.7200, -9.1450, 2);

        Pais spain = new Pais();
        spain.name = "España";
        paises.add(spain);
        Oficina rmad = oficina(spain, "10", "Madrid"), rbcn = oficina(spain, "11", "Barcelona");
        roomBuilding(rmad, "Edificio Castellana", "Paseo de la Castellana 100, Madrid", "cas", 2);
        roomBuilding(rmad, "Edificio Norte", "Calle de Alcalá 500, Madrid", "nor", 2);
        roomBuilding(rbcn, "Edificio Diagonal", "Avinguda Diagonal 200, Barcelona", "dia", 1);

        languages.put("*", List.of("es_ES", "en_US"));
        appVersions.put("1000", "2.1.34");
        appVersions.put("APP_ID_PLACEHOLDER", "2.1.34");
    }

    private User user(String login, String number, String nombre, String apellido, String apellido2,
                      String officeId, String countryId, String address, String unit) {
        User u = new User();
        u.login = login;
        u.password = PASSWORD;
        u.employeeNumber = number;
        u.email = login + "@company.example";
        u.nombre = nombre;
        u.apellido = apellido;
        u.apellido2 = apellido2;
        u.officeId = officeId;
        u.countryId = countryId;
        u.address = address;
        u.phone = "+3491" + number.substring(1);
        u.registerDate = "2015-09-01";
        u.birthDate = "1985-04-12";
        u.units.add(unit);
        users.put(login, u);
        return u;
    }

    private Country country(String id, String desc) {
        Country c = new Country();
        c.id = id;
        c.descCountry = desc;
        countries.add(c);
        return c;
    }

    private static Office office(Country c, String id, String name) {
        Office o = new Office();
        o.id = id;
        o.descName = name;
        o.country = c;
        c.offices.add(o);
        return o;
    }

    /**
     * Floors "Planta 1".."Planta n", areas "Zona A" and "Zona B" on each (ids global), 10
     * workplaces per area. Code CCC-OOO-FFASSS-L (16 chars): city, building, floor, area digit,
     * seat (unique on the floor), letter; e.g. MAD-CAS-011001-A.
     */
    private void building(Office o, int id, String name, String address, String city, String prefix,
                          double lat, double lon, int floors) {
        Building b = new Building();
        b.id = id;
        b.descName = name;
        b.descAddress = address;
        b.descCity = city;
        b.prefix = prefix;
        b.latitude = lat;
        b.longitude = lon;
        b.office = o;
        o.buildings.add(b);
        buildings.put(id, b);
        for (int f = 1; f <= floors; f++) {
            Floor fl = new Floor();
            fl.descFloor = "Planta " + f;
            fl.building = b;
            b.floors.add(fl);
            for (int a = 1; a <= 2; a++) {
                Area ar = new Area();
                ar.id = areas.size() + 1;
                ar.name = "Zona " + (char) ('A' + a - 1);
                ar.floor = fl;
                fl.areas.add(ar);
                areas.put(ar.id, ar);
                for (int s = 1; s <= 10; s++) {
                    String code = String.format("%s-%02d%d%03d-A", prefix, f, a, (a - 1) * 10 + s);
                    ar.codes.add(code);
                    workplaces.put(code, ar);
                }
            }
        }
    }

    private static Oficina oficina(Pais p, String id, String name) {
        Oficina o = new Oficina();
        o.id = id;
        o.name = name;
        p.oficinas.add(o);
        return o;
    }

    private static final String[] RESOURCES = {"Whiteboard,TV", "Webcam,Telephone,Videoconference,Whiteboard",
            "Projector,Videoconference,Audioconference,SurfaceHUB,ItSupport"};

    /** Floors "Planta 1".., three rooms each (capacity 4, 8, 12), mailbox sala-<key>-<floor><n>@company.example. */
    private void roomBuilding(Oficina o, String name, String address, String key, int floors) {
        RoomBuilding b = new RoomBuilding();
        b.name = name;
        b.address = address;
        b.oficina = o;
        o.buildings.add(b);
        for (int f = 1; f <= floors; f++) {
            Planta p = new Planta();
            p.name = "Planta " + f;
            p.building = b;
            b.plantas.add(p);
            for (int n = 1; n <= 3; n++) {
                Room r = new Room();
                r.sala = "Sala " + f + "." + n;
                r.displayName = name.replace("Edificio ", "") + " " + r.sala;
                r.mailbox = "sala-" + key + "-" + f + n + "@company.example";
                r.capacity = 4 * n;
                r.resources = RESOURCES[n - 1];
                r.planta = p;
                p.rooms.add(r);
                rooms.put(r.mailbox, r);
            }
        }
    }
}
