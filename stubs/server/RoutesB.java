/*
 * Part of the server stand-in (see README.md): the rows of area B, instalments, prepaid deposits, liability insurance (issue 6).
 * Same format as Routes.TABLE; its records start from seed-B.json.
 */
package server;

class RoutesB {

    static final String[] TABLE = {
    };
}
