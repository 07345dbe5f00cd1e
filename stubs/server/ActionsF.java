/*
 * Part of the server stand-in (see README.md): the named actions of area F, outward processing, follow-ups, insurance bookings (issue 10).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsF implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
