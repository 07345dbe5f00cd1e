/*
 * Part of the server stand-in (see README.md): the rows of area D, charges, fund accounts, profit, coupons (issue 8).
 * Same format as Routes.TABLE; its records start from seed-D.json.
 */
package server;

class RoutesD {

    static final String[] TABLE = {
    };
}
