/*
 * Part of the server stand-in (see README.md): the rows of area A, patient management (issue 5).
 * Same format as Routes.TABLE; its records start from seed-A.json.
 */
package server;

class RoutesA {

    static final String[] TABLE = {
    };
}
