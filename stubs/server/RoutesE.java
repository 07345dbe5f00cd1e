/*
 * Part of the server stand-in (see README.md): the rows of area E, statistics, stored value, daily income and expenses, attendance (issue 9).
 * Same format as Routes.TABLE; its records start from seed-E.json.
 */
package server;

class RoutesE {

    static final String[] TABLE = {
    };
}
