/*
 * Part of the server stand-in (see README.md): the rows of area G, medical records, case templates, inquiries, SMS, messages (issue 11).
 * Same format as Routes.TABLE; its records start from seed-G.json.
 */
package server;

class RoutesG {

    static final String[] TABLE = {
    };
}
