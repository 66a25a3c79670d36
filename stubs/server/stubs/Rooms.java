/*
 * Stand-in for the meeting-room service (https://meetings.example/service/api/...): the
 * country/office/building/floor tree of rooms, free rooms for a time window, and the caller's
 * room meetings (create, find, delete).
 */
package stubs;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.State.Meeting;
import stubs.State.Oficina;
import stubs.State.Pais;
import stubs.State.Planta;
import stubs.State.Room;
import stubs.State.RoomBuilding;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Resp;

import static stubs.StubServer.need;
import static stubs.StubServer.needInt;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class Rooms {
    static final String SUBJECT = "[Reserva_Sala-NomadicApp]", BODY = "Express Meeting created from Nomadic App";
    private static final String API = "/service/api/v1/";

    private Rooms() { }

    static void routes(StubServer s) {
        s.on("GET", API + "Rooms/getStructCompany", Rooms::structure);   // A16, A17
        s.on("GET", API + "Rooms/getRoomsFilter", Rooms::freeRooms);     // A1
        s.on("GET", API + "Meeting/findMeetings", Rooms::find);          // A10
        s.on("POST", API + "Meeting/Create", Rooms::create);             // A11
        s.on("DELETE", API + "Meeting/Delete", Rooms::delete);           // A15
    }

    static Map<String, Object> meetingJson(State st, Meeting m) {
        Room room = m.room;
        RoomBuilding b = room.planta.building;
        return obj("meetingId", m.id, "roomName", room.displayName, "organizer", st.user(m.login).email,
                "body", m.body, "subject", m.subject, "location", room.mailbox, "start", State.fmt(m.start),
                "end", State.fmt(m.end), "duration", String.valueOf(Duration.between(m.start, m.end).toMinutes()),
                "sala", room.sala, "office", b.oficina.name, "building", b.name, "floor", room.planta.name,
                "capacidad", String.valueOf(room.capacity), "address", b.address);
    }

    private static Resp structure(Req r) {
        r.login();
        List<Object> paises = new ArrayList<>();
        for (Pais p : r.st.paises) {
            List<Object> oficinas = new ArrayList<>();
            for (Oficina o : p.oficinas) {
                List<Object> buildings = new ArrayList<>();
                for (RoomBuilding b : o.buildings) {
                    List<Object> plantas = new ArrayList<>();
                    for (Planta pl : b.plantas) plantas.add(obj("name", pl.name));
                    buildings.add(obj("name", b.name, "plantas", plantas));
                }
                oficinas.add(obj("idOficina", o.id, "name", o.name, "listBuilding", buildings));
            }
            paises.add(obj("name", p.name, "listOficina", oficinas));
        }
        return Resp.ok(obj("listPaises", paises));
    }

    private static boolean any(String filter) { return filter == null || filter.isBlank() || filter.equals("-1"); }

    private static LocalDateTime time(String value, LocalDateTime otherwise) {
        if (value == null || value.isBlank()) return otherwise;
        LocalDateTime t = State.parse(value);
        if (t == null) throw new HttpError(400, "bad date " + value);
        return t;
    }

    /** Rooms of the office ("-1" any) with no meeting in [dateStart, dateEnd) (default now + 30 min). */
    private static Resp freeRooms(Req r) {
        r.login();
        String office = r.q("Office"), building = r.q("Building"), floor = r.q("floor"), cap = r.q("capacity");
        if (office == null || office.isBlank()) throw new HttpError(400, "missing Office");
        int capacity = any(cap) ? 0 : needInt(cap, "capacity");
        LocalDateTime start = time(r.q("dateStart"), r.st.now());
        LocalDateTime end = time(r.q("dateEnd"), start.plusMinutes(30));
        if (!end.isAfter(start)) throw new HttpError(400, "dateEnd is not after dateStart");
        List<Object> out = new ArrayList<>();
        for (Pais p : r.st.paises) for (Oficina o : p.oficinas) {
            if (!any(office) && !office.equalsIgnoreCase(o.id) && !office.equalsIgnoreCase(o.name)) continue;
            for (RoomBuilding b : o.buildings) {
                if (!any(building) && !building.equalsIgnoreCase(b.name)) continue;
                for (Planta pl : b.plantas) {
                    if (!any(floor) && !floor.equalsIgnoreCase(pl.name)) continue;
                    for (Room room : pl.rooms) {
                        if (room.capacity < capacity || r.st.roomBusy(room, start, end)) continue;
                        out.add(obj("sala", room.sala, "office", o.name, "building", b.name, "floor", pl.name,
                                "capacidad", room.capacity, "duration", (int) Duration.between(start, end).toMinutes(),
                                "addressBuilding", b.address, "dateStart", State.fmt(start), "dateEnd", State.fmt(end),
                                "resources", room.resources, "name", room.displayName, "address", room.mailbox));
                    }
                }
            }
        }
        return Resp.ok(out);
    }

    /** Books the room (by mailbox in "location", else by "sala") if it is free then. */
    private static Resp create(Req r) {
        String login = r.login();
        JsonObject b = r.json();
        String location = str(b, "location"), sala = str(b, "sala"), building = str(b, "building");
        Room room = location == null ? null : r.st.rooms.get(location.trim());
        if (room == null && sala != null) {
            room = r.st.rooms.values().stream().filter(x -> x.sala.equalsIgnoreCase(sala.trim())
                    && (any(building) || x.planta.building.name.equalsIgnoreCase(building.trim())))
                    .findFirst().orElse(null);
        }
        if (room == null) throw new HttpError(404, "unknown room " + (location != null ? location : sala));
        LocalDateTime start = time(need(b, "start"), null), end = time(need(b, "end"), null);
        if (!end.isAfter(start)) throw new HttpError(400, "end is not after start");
        if (r.st.roomBusy(room, start, end)) throw new HttpError(409, room.mailbox + " is booked at that time");
        String subject = str(b, "subject"), body = str(b, "body");
        Meeting m = r.st.addMeeting(login, room, start, end, subject == null ? SUBJECT : subject,
                body == null ? BODY : body);
        return Resp.ok(meetingJson(r.st, m));
    }

    /** The caller's meetings not yet ended whose subject contains Subject (+ location, window). */
    private static Resp find(Req r) {
        String login = r.login();
        String subject = r.q("Subject"), location = r.q("location");
        LocalDateTime now = r.st.now(), from = time(r.q("dateStart"), null), to = time(r.q("dateEnd"), null);
        List<Object> out = new ArrayList<>();
        for (Meeting m : r.st.meetingsOf(login)) {
            if (!m.end.isAfter(now)) continue;
            if (subject != null && !m.subject.toLowerCase().contains(subject.toLowerCase())) continue;
            if (location != null && !location.isBlank() && !location.equalsIgnoreCase(m.room.mailbox)) continue;
            if (from != null && !m.end.isAfter(from)) continue;
            if (to != null && !m.start.isBefore(to)) continue;
            out.add(meetingJson(r.st, m));
        }
        return Resp.ok(out);
    }

    private static Resp delete(Req r) {
        String login = r.login();
        String id = r.q("IdMeeting");
        if (id == null || id.isBlank()) throw new HttpError(400, "missing IdMeeting");
        Meeting m = r.st.meetings.stream().filter(x -> x.id.equals(id.trim()) && x.login.equalsIgnoreCase(login))
                .findFirst().orElseThrow(() -> new HttpError(404, "no meeting " + id + " of " + login));
        r.st.meetings.remove(m);
        return Resp.ok(obj("meetingId", m.id, "deleted", true));
    }
}
