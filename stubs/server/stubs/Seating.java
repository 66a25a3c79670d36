/*
 * Stand-in for the desk-seating service (https://seating.example/service/api/...): buildings and
 * their floors and areas, the country/office tree, workplaces by building and by code, the
 * caller's reservations (by area or by code, one or several days), check-in, cancel, and the
 * building blueprints (PDF).
 */
package stubs;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.State.Area;
import stubs.State.Building;
import stubs.State.Floor;
import stubs.State.Reservation;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Resp;

import static stubs.StubServer.need;
import static stubs.StubServer.needInt;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;
import static stubs.StubServer.strings;

final class Seating {
    private static final String API = "/service/api/";

    private Seating() { }

    static void routes(StubServer s) {
        s.on("GET", API + "v2/Building", Seating::buildings);                          // A4
        s.on("GET", API + "v1/Building/ListBuildingAreaFloor", Seating::countries);    // A9
        s.on("GET", API + "v1/Building/*", Seating::building);                         // A5
        s.on("GET", API + "v1/Freeseating", Seating::workplaces);                      // A8 (A6)
        s.on("GET", API + "v1/FreeSeating/*", Seating::status);                        // A7
        s.on("GET", API + "v1/Reserve", Seating::myReservations);                      // A12
        s.on("PUT", API + "v1/Reserve/*", Seating::checkIn);                           // A13
        s.on("DELETE", API + "v1/Reserve/*", Seating::cancel);                         // A14
        s.on("POST", API + "v2/Reserve/reserveByArea", r -> reserve(r, false));        // A19
        s.on("POST", API + "v2/Reserve/reserveByCode", r -> reserve(r, true));         // A20
        s.on("POST", API + "v1/BluePrint", Seating::blueprint);                        // A2
        s.on("GET", API + "v1/BluePrint/*/*/*/*/*", Seating::workplaceBlueprint);      // A3
    }

    // ---- JSON ---------------------------------------------------------------------------------

    static Map<String, Object> buildingJson(Building b) {
        List<Object> floors = new ArrayList<>();
        for (Floor f : b.floors) {
            List<Object> areas = new ArrayList<>();
            for (Area a : f.areas) areas.add(obj("id", a.id, "name", a.name));
            floors.add(obj("descFloor", f.descFloor, "area", areas));
        }
        return obj("id", b.id, "descName", b.descName, "descAddress", b.descAddress, "descCity", b.descCity,
                "buildingFloor", floors, "latitude", b.latitude, "longitude", b.longitude, "photo", b.photo);
    }

    /** Keys of both ReservaResponseGet (A12) and ReserveList (A19/A20). */
    static Map<String, Object> reservationJson(State st, Reservation r) {
        Area a = st.areaOfCode(r.code);
        Building b = a.floor.building;
        return obj("id", r.id, "startDate", State.fmt(r.start), "endDate", State.fmt(r.end),
                "freeseatingCode", r.code, "isChecked", r.checked, "isCanceledBySystem", r.canceledBySystem,
                "descCity", b.descCity, "floorDesc", a.floor.descFloor, "buildingName", b.descName,
                "descAddress", b.descAddress, "buildingLatitude", b.latitude, "buildingLongitude", b.longitude,
                "buildingPhoto", b.photo, "descArea", a.name);
    }

    private static Building knownBuilding(State st, String id) {
        Building b = st.buildings.get(needInt(id, "building id"));
        if (b == null) throw new HttpError(404, "unknown building " + id);
        return b;
    }

    // ---- buildings ----------------------------------------------------------------------------

    private static Resp buildings(Req r) {
        r.login();
        List<Object> out = new ArrayList<>();
        for (Building b : r.st.buildings.values()) out.add(buildingJson(b));
        return Resp.ok(out);
    }

    private static Resp building(Req r) {
        r.login();
        return Resp.ok(buildingJson(knownBuilding(r.st, r.param(0))));
    }

    private static Resp countries(Req r) {
        r.login();
        LocalDate today = r.st.today();
        List<Object> out = new ArrayList<>();
        for (State.Country c : r.st.countries) {
            List<Object> offices = new ArrayList<>();
            for (State.Office o : c.offices) {
                List<Object> bs = new ArrayList<>();
                for (Building b : o.buildings) {
                    Map<String, Object> j = buildingJson(b);
                    j.put("availableWorkplaces", r.st.freeCount(b, today));
                    bs.add(j);
                }
                offices.add(obj("id", o.id, "descName", o.descName, "countryId", c.id, "buildings", bs));
            }
            out.add(obj("descCountry", c.descCountry, "id", c.id, "offices", offices));
        }
        return Resp.ok(out);
    }

    // ---- workplaces ---------------------------------------------------------------------------

    private static Resp workplaces(Req r) {
        r.login();
        String id = r.q("idBuilding");
        if (id == null) throw new HttpError(400, "missing idBuilding");
        List<Object> out = new ArrayList<>();
        for (Floor f : knownBuilding(r.st, id).floors)
            for (Area a : f.areas) for (String c : a.codes) out.add(obj("code", c));
        return Resp.ok(out);
    }

    private static Resp status(Req r) {
        r.login();
        String code = r.param(0);
        Area a = r.st.areaOfCode(code);
        if (a == null) throw new HttpError(404, "unknown workplace " + code);
        Building b = a.floor.building;
        String canonical = code.trim().toUpperCase();
        return Resp.ok(obj("isAvailable", !r.st.taken(canonical, r.st.today()), "descCity", b.descCity,
                "floorDesc", a.floor.descFloor, "buildingName", b.descName, "descAddress", b.descAddress,
                "buildingLatitude", b.latitude, "buildingLongitude", b.longitude, "buildingPhoto", b.photo,
                "descArea", a.name, "code", canonical));
    }

    // ---- reservations -------------------------------------------------------------------------

    private static Resp myReservations(Req r) {
        String login = r.login();
        List<Object> out = new ArrayList<>();
        for (Reservation res : r.st.reservationsOf(login)) out.add(reservationJson(r.st, res));
        return Resp.ok(out);
    }

    private static Reservation mine(Req r) {
        String login = r.login();
        Reservation res = r.st.reservation(needInt(r.param(0), "reservation id"));
        if (res == null || res.deleted || !res.login.equalsIgnoreCase(login))
            throw new HttpError(404, "no reservation " + r.param(0) + " of " + login);
        return res;
    }

    private static Resp checkIn(Req r) {
        Reservation res = mine(r);
        if (res.canceledBySystem) throw new HttpError(409, "reservation " + res.id + " was canceled by the system");
        if (!res.day().equals(r.st.today()))
            throw new HttpError(409, "reservation " + res.id + " is for " + res.day() + ", not today");
        res.checked = true;
        return Resp.ok(reservationJson(r.st, res));
    }

    private static Resp cancel(Req r) {
        Reservation res = mine(r);
        res.deleted = true;
        return Resp.ok(obj("id", res.id, "deleted", true));
    }

    /**
     * Per date: refused if before today, after today + 2 months, starting at 21:00 or later, if
     * the caller already has a reservation that day (except by code for today: the desk taken on
     * the spot, before the app cancels the old one), or if the code (by code) / every workplace
     * of the area (by area) is taken that day. Today starts at the requested hour, other days at
     * 08:00; all end at 21:00. 200 if at least one date was booked, else 409 with the same body.
     */
    private static Resp reserve(Req r, boolean byCode) {
        String login = r.login();
        State st = r.st;
        JsonObject b = r.json();
        Area area;
        String code = null;
        List<String> dates;
        if (byCode) {
            code = need(b, "code").toUpperCase();
            area = st.areaOfCode(code);
            if (area == null) throw new HttpError(404, "unknown workplace " + code);
            dates = strings(b, "reserveDates");
        } else {
            area = st.areas.get(needInt(need(b, "id"), "area id"));
            if (area == null) throw new HttpError(404, "unknown area " + str(b, "id"));
            dates = strings(b, "dateList");
        }
        if (dates.isEmpty()) throw new HttpError(400, "no dates");

        LocalDate today = st.today(), last = today.plusMonths(2);
        List<Object> booked = new ArrayList<>();
        List<String> okDates = new ArrayList<>(), failDates = new ArrayList<>();
        for (String d : dates) {
            LocalDateTime t = State.parse(d);
            if (t == null) {
                failDates.add(d);
                continue;
            }
            LocalDate day = t.toLocalDate();
            LocalDateTime start = day.atTime(State.DAY_START);
            if (day.equals(today) && State.hasTime(d) && t.toLocalTime().isAfter(State.DAY_START))
                start = t.truncatedTo(ChronoUnit.MINUTES);
            String chosen = byCode ? code : st.firstFree(area, day);
            boolean refused = day.isBefore(today) || day.isAfter(last)
                    || !start.toLocalTime().isBefore(State.DAY_END)
                    || (st.activeOn(login, day) != null && !(byCode && day.equals(today)))
                    || chosen == null || st.taken(chosen, day);
            if (refused) {
                failDates.add(State.fmt(t));
            } else {
                Reservation res = st.addReservation(login, chosen, start);
                booked.add(reservationJson(st, res));
                okDates.add(State.fmt(start));
            }
        }
        return Resp.json(booked.isEmpty() ? 409 : 200,
                obj("reserveList", booked, "reserveDates", okDates, "reserveFailDates", failDates));
    }

    // ---- blueprints ---------------------------------------------------------------------------

    /** A2: one page per floor, each workplace FREE or TAKEN on the given dates (today if none). */
    private static Resp blueprint(Req r) {
        r.login();
        JsonObject b = r.json();
        Building building = knownBuilding(r.st, need(b, "idBuilding"));
        List<LocalDate> days = new ArrayList<>();
        for (String d : strings(b, "dates")) {
            LocalDateTime t = State.parse(d);
            if (t == null) throw new HttpError(400, "bad date " + d);
            days.add(t.toLocalDate());
        }
        if (days.isEmpty()) days.add(r.st.today());
        Pdf pdf = new Pdf();
        for (Floor f : building.floors) {
            pdf.page();
            header(pdf, building, f, "Dates: " + String.join(", ", days.stream().map(LocalDate::toString).toList()));
            for (Area a : f.areas) areaLines(pdf, r.st, a, days, null);
        }
        return Resp.pdf(pdf.bytes());
    }

    /** A3: the page of one floor and area, with the workplace highlighted for the reserve date. */
    private static Resp workplaceBlueprint(Req r) {
        r.login();
        Building building = knownBuilding(r.st, r.param(0));
        Floor floor = building.floors.stream().filter(f -> f.descFloor.equalsIgnoreCase(r.param(1).trim()))
                .findFirst().orElseThrow(() -> new HttpError(404, "unknown floor " + r.param(1)));
        int areaId = needInt(r.param(2), "area id");
        Area area = floor.areas.stream().filter(a -> a.id == areaId).findFirst()
                .orElseThrow(() -> new HttpError(404, "unknown area " + areaId + " on " + floor.descFloor));
        String code = r.param(3).trim().toUpperCase();
        if (!area.codes.contains(code)) throw new HttpError(404, "workplace " + code + " is not in area " + areaId);
        LocalDateTime t = State.parse(r.param(4));
        if (t == null) throw new HttpError(400, "bad date " + r.param(4));
        Pdf pdf = new Pdf();
        pdf.page();
        header(pdf, building, floor, "Date: " + t.toLocalDate() + "   Workplace: " + code);
        areaLines(pdf, r.st, area, List.of(t.toLocalDate()), code);
        return Resp.pdf(pdf.bytes());
    }

    private static void header(Pdf pdf, Building b, Floor f, String line) {
        pdf.text(true, 18, "Blueprint - " + b.descName);
        pdf.text(false, 11, b.descAddress + ", " + b.descCity);
        pdf.text(true, 14, f.descFloor);
        pdf.text(false, 11, line);
        pdf.gap();
    }

    private static void areaLines(Pdf pdf, State st, Area a, List<LocalDate> days, String highlight) {
        pdf.text(true, 12, a.name + " (area " + a.id + ")");
        for (String c : a.codes) {
            boolean taken = days.stream().anyMatch(d -> st.taken(c, d));
            boolean mine = c.equals(highlight);
            if (mine) pdf.box();
            pdf.text(mine, 10, (mine ? ">> " : "   ") + c + "   " + (taken ? "TAKEN" : "FREE"));
        }
        pdf.gap();
    }

}
