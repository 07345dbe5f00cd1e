/*
 * Part of the server stand-in (see README.md): the named actions of area B, instalments, prepaid deposits, liability insurance (issue 6).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsB implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
