/*
 * Part of the server stand-in (see README.md): the named actions of area D, charges, fund accounts, profit, coupons (issue 8).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsD implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
