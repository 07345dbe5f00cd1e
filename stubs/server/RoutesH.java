/*
 * Part of the server stand-in (see README.md): the rows of area H, contacts, user centre, patient preparation, sales leads, customers (issue 12).
 * Same format as Routes.TABLE; its records start from seed-H.json.
 */
package server;

class RoutesH {

    static final String[] TABLE = {
    };
}
