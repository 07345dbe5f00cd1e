/*
 * Part of the server stand-in (see README.md): the rows of area C, appointments, schedules, registration, consulting room (issue 7).
 * Same format as Routes.TABLE; its records start from seed-C.json.
 */
package server;

class RoutesC {

    static final String[] TABLE = {
    };
}
