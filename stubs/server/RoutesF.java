/*
 * Part of the server stand-in (see README.md): the rows of area F, outward processing, follow-ups, insurance bookings (issue 10).
 * Same format as Routes.TABLE; its records start from seed-F.json.
 */
package server;

class RoutesF {

    static final String[] TABLE = {
    };
}
