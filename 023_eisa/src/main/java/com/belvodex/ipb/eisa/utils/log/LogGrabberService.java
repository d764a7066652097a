/*
 * Keeps a static registry of log grabbers, built by reflection from a configurable list of class
 * names. Class initialisation first applies configuration to the list and then instantiates each
 * entry in list order, so configuration must be in place before the class is first used.
 * getLogGrabber returns the first registered instance of the requested class.
 */
package com.belvodex.ipb.eisa.utils.log;

import com.belvodex.ipb.eisa.utils.log.impl.TomcatLogGrabber;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.exceptions.IstfException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LogGrabberService {

    /**
     * The default list holds TomcatLogGrabber alone, and configuration can replace it. A class
     * listed twice is registered twice.
     */
    @ClassConfigurator.Configurable
    private static String[] logGrabbersList = {
            TomcatLogGrabber.class.getName() // default log grabber
    };
    private static List<ILogGrabber> logGrabbers = new ArrayList<>();

    //Runs in order to read configuration and register the configured grabbers
    static {
        ClassConfigurator configurator = new ClassConfigurator(LogGrabberService.class);
        configurator.applyConfiguration();
        registerGrabbers();
    }

    public static <T extends ILogGrabber> T getLogGrabber(Class<? extends ILogGrabber> clazz) {
        // isInstance also matches subclasses, so the first registered grabber assignable to clazz
        // wins.
        Optional<ILogGrabber> grabber = logGrabbers.stream().filter(clazz::isInstance).findFirst();
        // The cast to T is unchecked, so the caller's target type must fit the class it asks for.
        return (T) grabber.orElseThrow(() -> new IstfException(String.format("There are no registered Application Log Grabbers with class [%1$s]", clazz.getSimpleName())));
    }

    public static List<ILogGrabber> getLogGrabbers() {
        return logGrabbers;
    }

    private static void registerGrabbers(){
        // A null list leaves the registry empty.
        if (logGrabbersList == null) {
            return;
        }
        for (String lobGrabber : logGrabbersList) {
            try {
                // Each class needs an accessible no-argument constructor. Any failure aborts
                // static initialisation with an IstfException that names the class.
                ILogGrabber grabber = (ILogGrabber) Class.forName(lobGrabber).newInstance();
                logGrabbers.add(grabber);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                throw new IstfException(String.format("Failed instantiating grabber %1$s : %2$s \ncheck LogGrabberService.configuration", lobGrabber, e));
            }
        }
    }
}
